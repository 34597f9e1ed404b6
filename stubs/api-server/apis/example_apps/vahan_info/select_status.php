{"homeApps":[
  {"name":"RC Status","desc":"Registration details of a vehicle","thumb":"http://127.0.0.1:8089/thumbs/red.png"},
  {"name":"Licence Status","desc":"Details of a driving licence","thumb":"http://127.0.0.1:8089/thumbs/green.png"}
]}
