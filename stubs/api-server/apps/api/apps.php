{"apps":[
  {"name":"Fuel Prices","desc":"Today's fuel prices by city","thumb":"http://127.0.0.1:8089/thumbs/blue.png"},
  {"name":"Toll Calculator","desc":"Toll charges along a route","thumb":"http://127.0.0.1:8089/thumbs/orange.png"}
]}
