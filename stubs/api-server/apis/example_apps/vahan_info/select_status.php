{"homeApps":[
  {"name":"RC Status","desc":"Registration details of a vehicle","thumb":"http://127.0.0.1:8089/thumbs/red.png","link":"market://details?id=com.example.rc_status"},
  {"name":"Licence Status","desc":"Details of a driving licence","thumb":"http://127.0.0.1:8089/thumbs/green.png","link":"market://details?id=com.example.licence_status"}
]}
